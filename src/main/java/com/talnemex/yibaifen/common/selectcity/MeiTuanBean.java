package com.talnemex.yibaifen.common.selectcity;

import com.talnemex.yibaifen.model.TCity;

/**
 * 城市列表中的一项（按城市名拼音建索引），即一个 TCity
 */
public class MeiTuanBean extends TCity {
}
