/*
 * Registers the app's own binding mapper, so layout lookups made through DataBindingUtil reach the
 * app's generated bindings.
 */
package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by name; the data-binding compiler would generate
 * it. It hands every layout lookup to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.talvitor.carlogbook.DataBinderMapperImpl());
    }
}
