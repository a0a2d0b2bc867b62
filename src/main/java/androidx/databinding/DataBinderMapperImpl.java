package androidx.databinding;

/**
 * The mapper DataBindingUtil creates by name: it merges the mapper of each module that has
 * data-binding layouts. Only com.belrevik.acn.business has any.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.belrevik.acn.business.DataBinderMapperImpl());
  }
}
