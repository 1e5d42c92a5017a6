package com.veldato.zhldl.base.ui.dialog;

import java.util.List;

/**
 * getSecond returns the next level's options (of the implementing type).
 */
public interface CascadeOption {

    String getName();

    Long getCompareId();

    List<? extends CascadeOption> getSecond();
}
