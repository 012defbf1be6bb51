/*
 * A lazy, push-based sequence: each wrapper has a consume function that pushes elements into a
 * sink. map, filter, drop, take, onEach and flatMap return a new wrapper whose consume calls the
 * upstream consume with a wrapping sink, so nothing runs until a terminal call such as forEach or
 * toMutableList. sortedBy, distinct and distinctBy first collect the upstream into a collection
 * and re-wrap it, so they traverse the source when called. Every terminal call runs the whole
 * chain again from the source, so onEach side effects repeat once per terminal call.
 */
package com.pelrinex.foundationsdk.component.collection

import com.pelrinex.foundationsdk.utils.PLVSugarUtil
import io.reactivex.Observable

/**
 * 对集合进行链式操作的序列包装
 * map、filter等中间操作只在终端操作遍历数据时才执行
 */
abstract class PLVSequenceWrapper<T> {

	/**
	 * Implementations push each element to sink in order; this runs again on every terminal call.
	 */
	protected abstract fun consume(sink: (T) -> Unit)

	fun onEach(consumer: (T) -> Unit): PLVSequenceWrapper<T> {
		return object : PLVSequenceWrapper<T>() {
			override fun consume(sink: (T) -> Unit) {
				this@PLVSequenceWrapper.consume { element ->
					consumer(element)
					sink(element)
				}
			}
		}
	}

	fun forEach(consumer: (T) -> Unit) {
		consume(consumer)
	}

	/**
	 * Only a strictly greater key replaces the current maximum, so ties keep the first element:
	 * keys 3,5,5 return the first 5.
	 */
	fun <R : Comparable<R>> maxBy(selector: (T) -> R): T? {
		val iterator = toMutableList().iterator()
		if (!iterator.hasNext()) {
			return null
		}
		var currentMax = iterator.next()
		if (iterator.hasNext()) {
			var maxCompare = selector(currentMax)
			do {
				val element = iterator.next()
				val elementCompare = selector(element)
				if (maxCompare < elementCompare) {
					currentMax = element
					maxCompare = elementCompare
				}
			} while (iterator.hasNext())
		}
		return currentMax
	}

	/**
	 * Only a strictly smaller key replaces the current minimum, so ties keep the earliest element;
	 * returns null on an empty sequence.
	 */
	fun <R : Comparable<R>> minBy(selector: (T) -> R): T? {
		val iterator = toMutableList().iterator()
		if (!iterator.hasNext()) {
			return null
		}
		var currentMin = iterator.next()
		if (iterator.hasNext()) {
			var minCompare = selector(currentMin)
			do {
				val element = iterator.next()
				val elementCompare = selector(element)
				if (minCompare > elementCompare) {
					currentMin = element
					minCompare = elementCompare
				}
			} while (iterator.hasNext())
		}
		return currentMin
	}

	fun <R : Comparable<R>> sortedBy(selector: (T) -> R): PLVSequenceWrapper<T> {
		return wrap(toMutableList().sortedBy(selector))
	}

	fun forEach(consumer: PLVSugarUtil.Consumer<T>) {
		consume { element -> consumer.accept(element) }
	}

	fun onEach(consumer: PLVSugarUtil.Consumer<T>): PLVSequenceWrapper<T> {
		return onEach { element: T -> consumer.accept(element) }
	}

	fun distinct(): PLVSequenceWrapper<T> {
		// mutableSetOf keeps insertion order, so the first occurrence of each equal element stays
		// in its original position.
		return wrap(toMutableSet())
	}

	fun <K> distinctBy(selector: (T) -> K): PLVSequenceWrapper<T> {
		return wrap(toMutableList().distinctBy(selector))
	}

	fun drop(n: Int): PLVSequenceWrapper<T> {
		return object : PLVSequenceWrapper<T>() {
			override fun consume(sink: (T) -> Unit) {
				// The counter lives inside consume, so each terminal run starts counting from
				// zero: drop(2) on a,b,c,d gives c,d, and n <= 0 drops nothing.
				var alreadyDrop = 0
				this@PLVSequenceWrapper.consume { element ->
					// 先跳过前n个元素
					if (alreadyDrop < n) {
						alreadyDrop++
					} else {
						sink(element)
					}
				}
			}
		}
	}

	fun <R : Any?> map(mapper: (T) -> R): PLVSequenceWrapper<R> {
		return object : PLVSequenceWrapper<R>() {
			override fun consume(sink: (R) -> Unit) {
				this@PLVSequenceWrapper.consume { element ->
					sink(mapper(element))
				}
			}
		}
	}

	fun <R : Any?> flatMap(mapper: (T) -> PLVSequenceWrapper<R>): PLVSequenceWrapper<R> {
		return object : PLVSequenceWrapper<R>() {
			override fun consume(sink: (R) -> Unit) {
				this@PLVSequenceWrapper.consume { element ->
					mapper(element).consume(sink)
				}
			}
		}
	}

	fun filter(predicate: (T) -> Boolean): PLVSequenceWrapper<T> {
		return object : PLVSequenceWrapper<T>() {
			override fun consume(sink: (T) -> Unit) {
				this@PLVSequenceWrapper.consume { element ->
					if (predicate(element)) {
						sink(element)
					}
				}
			}
		}
	}

	fun filterNotNull(): PLVSequenceWrapper<T> {
		// The result keeps type T, so callers still see a nullable element type.
		return filter { it != null }
	}

	fun take(n: Int): PLVSequenceWrapper<T> {
		return object : PLVSequenceWrapper<T>() {
			override fun consume(sink: (T) -> Unit) {
				// Upstream is not stopped after n elements: take(2) on a,b,c passes a and b, but c
				// is still produced and upstream side effects for it still run.
				var alreadyTook = 0
				this@PLVSequenceWrapper.consume { element ->
					// 只向下游传递前n个元素
					if (alreadyTook < n) {
						alreadyTook++
						sink(element)
					}
				}
			}
		}
	}

	fun any(predicate: (T) -> Boolean): Boolean {
		return toMutableList().any(predicate)
	}

	fun all(predicate: (T) -> Boolean): Boolean {
		return toMutableList().all(predicate)
	}

	fun none(predicate: (T) -> Boolean): Boolean {
		// Returns true for an empty sequence, as all does.
		return toMutableList().all { element ->
			!predicate(element)
		}
	}


	fun toMutableList(): MutableList<T> {
		val list = mutableListOf<T>()
		consume { element -> list.add(element) }
		return list
	}

	fun toMutableSet(): MutableSet<T> {
		val set = mutableSetOf<T>()
		consume { element -> set.add(element) }
		return set
	}

	fun toObservable(): Observable<T> {
		return Observable.create {emitter ->
			this@PLVSequenceWrapper.consume { element -> emitter.onNext(element!!) }
			emitter.onComplete()
		}
	}

	companion object {

		@JvmStatic
		fun <T> just(vararg elements: T): PLVSequenceWrapper<T> {
			return wrap(elements.toList())
		}

		@JvmStatic
		fun <T> wrap(iterable: Iterable<T>): PLVSequenceWrapper<T> {
			return object : PLVSequenceWrapper<T>() {
				override fun consume(sink: (T) -> Unit) {
					iterable.forEach(sink)
				}
			}
		}

		@JvmStatic
		fun <T> wrap(array: Array<T>): PLVSequenceWrapper<T> {
			return wrap(array.toList())
		}

		@JvmStatic
		fun <T> repeat(n: Int): PLVSequenceWrapper<Int> {
			// Emits the indices 0 until n, so repeat(3) gives 0,1,2; n <= 0 emits nothing.
			return object : PLVSequenceWrapper<Int>() {
				override fun consume(sink: (Int) -> Unit) {
					for (handled in 0 until n) {
						sink(handled)
					}
				}
			}
		}
	}

}

/**
 * Ties keep the earliest element because only a strictly greater value replaces it; returns null
 * when empty.
 */
fun <T : Comparable<T>> PLVSequenceWrapper<T>.max(): T? {
	val iterator = toMutableList().iterator()
	if (!iterator.hasNext()) {
		return null
	}
	var currentMax = iterator.next()
	while (iterator.hasNext()) {
		val element = iterator.next()
		if (currentMax < element) {
			currentMax = element
		}
	}
	return currentMax
}

fun <T : Comparable<T>> PLVSequenceWrapper<T>.min(): T? {
	val iterator = toMutableList().iterator()
	if (!iterator.hasNext()) {
		return null
	}
	var currentMin = iterator.next()
	while (iterator.hasNext()) {
		val element = iterator.next()
		if (currentMin > element) {
			currentMin = element
		}
	}
	return currentMin
}

fun <T : Comparable<T>> PLVSequenceWrapper<T>.sorted(): PLVSequenceWrapper<T> {
	// sortedWith is stable, so elements that compare equal keep their original relative order.
	return PLVSequenceWrapper.wrap(toMutableList().sortedWith(Comparator { a, b -> compareValues(a, b) }))
}
