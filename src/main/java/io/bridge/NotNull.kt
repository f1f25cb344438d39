package io.bridge

/**
 * toNotNull
 */
@Throws(IllegalStateException::class)
fun <T> T?.toNotNull(): T = checkNotNull(this)

/**
 * Map<K, V?> 转为 Map<K, V>
 */
fun <K, V> Map<K, V?>.toNotNullValueMap(): Map<K, V> = buildMap {
    // Entries with null values are dropped; the result may have fewer keys.
    this@toNotNullValueMap.forEach { if (null != it.value) put(it.key, it.value!!) }
}

/**
 * List<E?> 转为 List<E>
 */
fun <E> List<E?>.toNotNullElementList(): List<E> = buildList {
    // Null elements are dropped; the rest keep their order.
    this@toNotNullElementList.forEach { if (null != it) add(it) }
}

/**
 * 获取可空类型的默认值
 *
 * e.g.
 *
 * intent.orDefault(Intent(Intent.ACTION_ANSWER))
 */
fun <T : Any> T?.orDefault(defaultValue: T): T = this ?: defaultValue
