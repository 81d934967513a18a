/*
 * Yields values from a GeneratorSequence lazily: the initial value first, then each value computed
 * from the previous one, stopping at the first null.
 */
package sequences

// Iterators that return `next` function results.
class SequenceIterator<T: Any>(private val sequence: GeneratorSequence<T>) : Iterator<T> {
    // -2: not started, -1: next value pending, 0: exhausted, 1: value ready
    private var state: Int = -2
    private var nextValue: T? = null

    private fun calcNext() {
        nextValue = if (state == -2) sequence.getInitialValue() else sequence.getNextValue(nextValue!!)
        state = if (nextValue == null) 0 else 1
    }

    override fun next(): T {
        if (state < 0) {
            calcNext()
        }

        if (state == 0)
            throw NoSuchElementException()
        val result = nextValue
        // Marking the value consumed makes the next hasNext or next compute a fresh one, while
        // repeated hasNext calls do not advance.
        state = -1
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            calcNext()
        }
        return state == 1
    }
}
