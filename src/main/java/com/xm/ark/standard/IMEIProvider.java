package com.xm.ark.standard;

public interface IMEIProvider {
}
