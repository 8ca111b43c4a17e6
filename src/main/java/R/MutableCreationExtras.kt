/*
 * Copies another extras object's entries into its inherited map, then lets callers read and
 * overwrite values by key.
 */
package R

class MutableCreationExtras(initialExtras: CreationExtras = Empty) : CreationExtras() {
    init {
        map.putAll(initialExtras.map)
    }

    override fun <T> get(key: Key<T>): T? {
        return map[key] as T?
    }

    operator fun <T> set(key: Key<T>, t: T?) {
        map[key] = t
    }
}
