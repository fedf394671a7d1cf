package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this exact name, as the data-binding compiler would generate it: it joins
 * the app's mapper, which collects the modules' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.garbezo.xiaoba.life.DataBinderMapperImpl());
    }
}
