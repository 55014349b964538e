package com.xm.ark.standard;

public class StandardValues {
}
