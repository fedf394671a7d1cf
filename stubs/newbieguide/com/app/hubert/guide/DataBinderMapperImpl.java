/* Stand-in for the data-binding mapper of NewbieGuide (com.app.hubert.guide), which no registry serves: the library has no binding layouts. */
package com.app.hubert.guide;

/**
 * The mapper that the app's generated mappers list for this library.
 */
public class DataBinderMapperImpl extends databindingstubs.LibraryDataBinderMapper {
}
