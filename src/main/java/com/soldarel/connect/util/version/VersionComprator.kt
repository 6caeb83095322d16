package com.soldarel.connect.util.version

/**
 * Compares dotted version names part by part as numbers ("2.9" < "2.10" < "2.63" < "3"); a missing
 * part counts as 0 and a part that is not a number compares by its leading digits.
 */
class VersionComprator : Comparator<String> {

    override fun compare(first: String, second: String): Int {
        val firstParts = first.trim().split(".")
        val secondParts = second.trim().split(".")
        for (i in 0 until maxOf(firstParts.size, secondParts.size)) {
            val a = firstParts.getOrNull(i)?.let { numberOf(it) } ?: 0L
            val b = secondParts.getOrNull(i)?.let { numberOf(it) } ?: 0L
            if (a != b) return a.compareTo(b)
        }
        return 0
    }

    private fun numberOf(part: String): Long =
        part.takeWhile { it.isDigit() }.toLongOrNull() ?: 0L
}
