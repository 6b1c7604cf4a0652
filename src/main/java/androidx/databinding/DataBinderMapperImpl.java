/*
 * Registers the app's own mapper in the merged mapper, which asks each added mapper in turn when a
 * layout's binding class is looked up.
 */
package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by this name (the data-binding compiler writes it
 * for an app): it holds the app's own mapper, which brings in the library adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new nl.mivemex.DataBinderMapperImpl());
    }
}
