/* Stand-in for the data-binding mapper of the JD SDK (com.jd.jdsdk), which no registry serves: the library has no binding layouts. */
package com.jd.jdsdk;

/**
 * The mapper that the app's generated mappers list for this library.
 */
public class DataBinderMapperImpl extends databindingstubs.LibraryDataBinderMapper {
}
