package com.xm.ark.statistics.cache.repository;

public class DatabaseHolder {
}
