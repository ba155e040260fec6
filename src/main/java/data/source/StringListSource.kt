package data.source

import reactive.Observable

interface StringListSource {
    /**
     * Each emission is a whole list, not single strings.
     */
    fun fetchStrings(): Observable<List<String>>
}
