package com.xm.ark.base.sdk;

public class SceneStatusUtils {
}
