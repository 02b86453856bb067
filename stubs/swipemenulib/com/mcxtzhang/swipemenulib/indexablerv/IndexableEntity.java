// Stand-in for the indexable-list library (not served by any registry): a row that can be indexed A-Z.
package com.mcxtzhang.swipemenulib.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
