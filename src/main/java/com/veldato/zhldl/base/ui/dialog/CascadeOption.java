package com.veldato.zhldl.base.ui.dialog;

import java.util.List;

/**
 * getSecond returns a raw List, so its element type is not checked at compile time.
 */
public interface CascadeOption {

    String getName();

    Long getCompareId();

    List getSecond();
}
