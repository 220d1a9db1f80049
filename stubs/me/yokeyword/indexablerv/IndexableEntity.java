// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv): an item indexed by a field (and its
// pinyin) in an indexable list.
package me.yokeyword.indexablerv;

public interface IndexableEntity {

    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
