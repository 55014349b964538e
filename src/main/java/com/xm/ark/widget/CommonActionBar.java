package com.xm.ark.widget;

public class CommonActionBar {
}
