/*
 * Lets receipt rules inspect recognized fragments and return Patch edits keyed by path. PatchList
 * gathers the patches from several rules and compute merges them into one map. Priority decides
 * which patch wins.
 */
package jp.zentaro.aiocr.core.rule.receipt

interface ReceiptRule {
    /**
     * Returns the edits this rule proposes for the given fragments.
     */
    fun validate(datas: List<ReceiptData>): List<Patch>

    class Patch private constructor(
        val path: String,
        val value: Any,
        val operation: Operation,
        val priority: Int
    ) {
        enum class Operation {    // patchの変換の仕方を決める
            Add,
            Repalace,
            Delete,
            None;
        }

        // Only the none patch, or another patch with operation None, reports no data.
        val hasData: Boolean
            get() = operation != Operation.None

        companion object {
            fun addList(path: String, value: Any) = Patch(path, value, Operation.Add, 0)
            fun delete(path: String, value: Any) = Patch(path, value, Operation.Delete, 0)
            fun set(path: String, value: Any) = Patch(path, value, Operation.Repalace, 0)

            private val noneInstance = Patch("", "", Operation.None, 0)
            // 何もしないやつ
            val none: Patch
                get() = noneInstance
        }

        // Returns a copy, because Patch is immutable.
        fun withPriority(newPriority: Int) = Patch(path, value, operation, newPriority)

        override fun toString(): String {
            return String.format(
                "{path: %s, value: %s, operation: %s, priority: %s}",
                path,
                value,
                operation,
                priority
            )
        }
    }

    class PatchList(val list: ArrayList<Patch> = ArrayList()) {
        fun compute(): Map<String, Any> {
            val patches = ArrayList<Patch>(this.list)

            // list上のpriorityで並び変えて
            if (patches.size > 1) {
                patches.sortBy { it.priority }
            }
            // After the ascending sort and this reverse, the highest priority comes first. Among
            // equal priorities, later-added patches come first.
            patches.reverse()

            val result = mutableMapOf<String, Any>()
            for (p  in patches) {
                when (p.operation) {
                    // A delete only removes entries placed by patches handled earlier, which have
                    // higher priority. Later patches can add the path again.
                    Patch.Operation.Delete -> {
                        if (result.containsKey(p.path)) {
                            result.remove(p.path)
                        }
                    }
                    // Values from every Add patch on a path collect in one list, ordered by
                    // descending priority.
                    Patch.Operation.Add -> {
                        if (!result.containsKey(p.path)) {
                            result.put(p.path, ArrayList<Any>())
                        }
                        (result[p.path] as ArrayList<Any>).add(p.value)
                    }
                    // The first replace seen wins. For example, set("a",1) at priority 0 and
                    // set("a",2) at priority 5 give a=2.
                    Patch.Operation.Repalace -> {
                        if (!result.containsKey(p.path)) {
                            result.put(p.path, p.value)
                        }
                    }
                    else -> {}
                }
            }
            return result
        }

        // push
        fun addAll(data: List<Patch>) {
            this.list.addAll(data)
        }
    }
}
