/*
 * Orders cities for the index list: any item tagged "#" sorts after every other item. Items on the
 * same side compare by pinyin string, with a null pinyin treated as "".
 */
package com.talnemex.yibaifen.utils;

import com.talnemex.yibaifen.common.selectcity.MeiTuanBean;

import java.util.Comparator;

/**
 * 城市排序：按拼音首字母，"#"（非字母开头）排在最后，同字母按拼音
 */
public class ComparatorListCity implements Comparator<MeiTuanBean> {

    @Override
    public int compare(MeiTuanBean o1, MeiTuanBean o2) {
        boolean other1 = "#".equals(o1.getBaseIndexTag());
        boolean other2 = "#".equals(o2.getBaseIndexTag());
        // Only the "#" tag is checked; letter tags are never compared, so order among letters
        // comes from the pinyin alone.
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        String pinyin1 = o1.getBaseIndexPinyin() == null ? "" : o1.getBaseIndexPinyin();
        String pinyin2 = o2.getBaseIndexPinyin() == null ? "" : o2.getBaseIndexPinyin();
        return pinyin1.compareTo(pinyin2);
    }
}
