/*
 * Iterates a trie depth first, keeping one IteratorFrame per depth in steps, with level marking
 * the frame the next element comes from. A buffer entry that is a child TrieNode is entered by
 * descend, which pushes a frame. advance climbs back up when a branch runs out. next reads the
 * element at the current index, then calls advance so hasMore and level are ready for the
 * following call.
 */
package app.immutable.set

@Suppress("UNCHECKED_CAST")
internal class TrieNodeIterator<E>(node: TrieNode<E>) : Iterator<E> {
    private val steps: MutableList<IteratorFrame<E>> = mutableListOf(IteratorFrame())
    private var level: Int = 0
    private var hasMore: Boolean = true

    init {
        steps[0].set(node.buffer, 0)
        level = 0
        advance()
    }

    private fun advance() {
        if (steps[level].isDone()) return

        // Walk up the tree until we find a node with more children
        for (i in level downTo 0) {
            val downLevel = descend(i)

            // No element was found at this depth, so the index moves past the current entry and
            // descent is tried again from the next one.
            if (downLevel == -1 && steps[i].hasNext()) {
                steps[i].hasNext()
                steps[i].index++

                val nextLevel = descend(i)
                if (nextLevel != -1) {
                    level = nextLevel
                    return
                }
            }

            if (downLevel != -1) {
                level = downLevel
                return
            }

            if (i > 0) {
                steps[i - 1].hasNext()
                steps[i - 1].index++
            }
            // Pointing an exhausted frame at TrieNode.EMPTY's buffer clears it before the loop
            // moves one depth up.
            steps[i].set(TrieNode.EMPTY.buffer, 0)
        }

        hasMore = false
    }

    private fun descend(startLevel: Int): Int {
        var level = startLevel

        // Walk to the bottom to get to the lowest child
        while (!steps[level].isDone() && steps[level].hasChild()) {
            steps[level].hasChild()
            val element: Any = steps[level].items[steps[level].index]!!
            val child: TrieNode<E> = element as TrieNode<E>
            val newLevel = level + 1

            // Frames are reused across descents, so the list only grows when the walk goes deeper
            // than it has before.
            if (newLevel == steps.size) {
                steps.add(IteratorFrame())
            }
            steps[newLevel].set(child.buffer, 0)
            level = newLevel
        }

        return if (steps[level].isDone()) level else -1
    }

    override fun hasNext(): Boolean {
        return hasMore
    }

    override fun next(): E {
        if (!hasMore) {
            throw NoSuchElementException()
        }

        val currentStep = steps[level]
        currentStep.isDone()
        val value = currentStep.items[currentStep.index++] as E
        advance()
        return value
    }
}
