package com.xm.ark.statistics.cache.repository;

public interface StatDao {
}
