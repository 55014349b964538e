package com.xm.ark.base.view;

public class FakeBoldTextView {
}
