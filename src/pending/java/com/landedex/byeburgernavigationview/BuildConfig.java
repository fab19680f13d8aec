package com.landedex.byeburgernavigationview;

public final class BuildConfig {
}
