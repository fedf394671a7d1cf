/* Stand-in for the data-binding mapper of GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter), which no registry serves: the library has no binding layouts. */
package com.donkingliang.groupedadapter;

/**
 * The mapper that the app's generated mappers list for this library.
 */
public class DataBinderMapperImpl extends databindingstubs.LibraryDataBinderMapper {
}
