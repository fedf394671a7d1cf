/* Stand-in for the data-binding mapper of the JPush SDK (cn.jiguang.sdk), which no registry serves: the library has no binding layouts. */
package cn.jiguang.sdk;

/**
 * The mapper that the app's generated mappers list for this library.
 */
public class DataBinderMapperImpl extends databindingstubs.LibraryDataBinderMapper {
}
