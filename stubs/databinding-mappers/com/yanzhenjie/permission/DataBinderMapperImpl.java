/* Stand-in for the data-binding mapper of AndPermission (com.yanzhenjie.permission, served without the mapper a data-binding build generates for it): the library has no binding layouts. */
package com.yanzhenjie.permission;

/**
 * The mapper that the app's generated mappers list for this library.
 */
public class DataBinderMapperImpl extends databindingstubs.LibraryDataBinderMapper {
}
