/* Stand-in for the data-binding mapper of ColorCardView (cn.wj.android.colorcardview), which no registry serves: the library has no binding layouts. */
package cn.wj.android.colorcardview;

/**
 * The mapper that the app's generated mappers list for this library.
 */
public class DataBinderMapperImpl extends databindingstubs.LibraryDataBinderMapper {
}
