package com.veldato.zhldl.vm

import app.enums.RankTimeFilterType
import com.veldato.zhldl.bean.BaseInfoBean
import com.veldato.zhldl.bean.NameStatusBean

/** The filters RankActivity hands a ranking tab: base, department, period. */
typealias InEvent = Triple<BaseInfoBean?, NameStatusBean?, RankTimeFilterType>
