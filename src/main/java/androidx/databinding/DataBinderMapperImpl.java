package androidx.databinding;

/**
 * The mapper DataBindingUtil creates, normally generated into the app module: it adds the app module's mapper
 * (mote), whose dependencies bring clean's, the task module's and the com.lhl ones.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zaldelix.mote.DataBinderMapperImpl());
    }
}
