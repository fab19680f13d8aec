/*
 * A lazy sequence: the first element comes from getInitialValue, and each later one from
 * getNextValue applied to the previous element. It ends at the first null, and every iterator()
 * call starts over.
 */
package util.sequence

internal class GeneratorSequence<T : Any>(
    private val getInitialValue: () -> T?,
    private val getNextValue: (T) -> T?
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private var nextItem: T? = null
        private var nextState: Int = -2 // -2 表示未初始化, -1 表示下一個尚未計算, 0 表示完成, 1 表示 "nextItem" 已存在

        private fun calcNext() {
            nextItem = if (nextState == -2) getInitialValue() else getNextValue(nextItem!!)
            nextState = if (nextItem == null) 0 else 1
        }

        override fun next(): T {
            if (nextState < 0) calcNext()
            if (nextState == 0) throw NoSuchElementException()
            val result = nextItem
            // 清除到 -1
            nextState = -1
            return result as T
        }

        override fun hasNext(): Boolean {
            if (nextState < 0) calcNext()
            return nextState == 1
        }
    }
}
