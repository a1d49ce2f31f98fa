/*
 * Contract for searching: one search string in, a result listing matched stop descriptors of type
 * S out.
 */
package ru.welvatec.sanctions.search;

public interface SearchEngine<S extends StopDescriptor> {

    SearchResult<S> search(String searchString);

}
