/*
 * Merges several MutableLiveData sources into one MediatorLiveData whose value is a tuple of their
 * latest values. Each builder seeds the tuple once from the sources' current values. It then adds
 * one observer per source that puts the new value in its slot and reads the other slots back from
 * the sources. The setIfChanged helpers write only when the tuple differs, so identical updates do
 * not re-notify observers. The SkipNull variants hold back any tuple with a null part.
 */
package agregator.taxi.base.common

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import java.io.Serializable

fun <T1, T2, T3, T4> MutableLiveData<T1>.combineFour(
    source2: MutableLiveData<T2>,
    source3: MutableLiveData<T3>,
    source4: MutableLiveData<T4>): MediatorLiveData<Four<T1?, T2?, T3?, T4?>> {
    val source1 = this

    val data: MediatorLiveData<Four<T1?, T2?, T3?, T4?>> = MediatorLiveData()

    // The mediator starts with no value, so this seed write always happens, even before any
    // observer is active.
    data.setIfChanged(Four(source1.value, source2.value, source3.value, source4.value))

    // When the mediator becomes active, each source re-delivers its current value;
    // setFourIfChanged finds the same parts and skips the write, so the seed is not emitted twice.
    data.addSource(source1) {
        data.setFourIfChanged(Four(it, source2.value, source3.value, source4.value))
    }
    data.addSource(source2) {
        data.setFourIfChanged(Four(source1.value, it, source3.value, source4.value))
    }
    data.addSource(source3) {
        data.setFourIfChanged(Four(source1.value, source2.value, it, source4.value))
    }
    data.addSource(source4) {
        data.setFourIfChanged(Four(source1.value, source2.value, source3.value, it))
    }

    return data
}
/**
 * This works like combineFour but for three sources, and takes the first source as a parameter
 * instead of as the receiver.
 */
fun <T1, T2, T3> combineTriple(
    source1: MutableLiveData<T1>,
    source2: MutableLiveData<T2>,
    source3: MutableLiveData<T3>): MediatorLiveData<Triple<T1?, T2?, T3?>> {

    val data: MediatorLiveData<Triple<T1?, T2?, T3?>> = MediatorLiveData()

    data.setIfChanged(Triple(source1.value, source2.value, source3.value))

    data.addSource(source1) {
        data.setTripleIfChanged(Triple(it, source2.value, source3.value))
    }
    data.addSource(source2) {
        data.setTripleIfChanged(Triple(source1.value, it, source3.value))
    }
    data.addSource(source3) {
        data.setTripleIfChanged(Triple(source1.value, source2.value, it))
    }

    return data
}
fun <T1, T2> MutableLiveData<T1>.combinePairSkipNull(
    source2: MutableLiveData<T2>): MediatorLiveData<Pair<T1 & Any, T2 & Any>> {
    val source1 = this

    // The parts are never null here, so the type says so for the callers that destructure it.
    val data: MediatorLiveData<Pair<T1 & Any, T2 & Any>> = MediatorLiveData()

    // This seeds only when both sources already hold values; otherwise the mediator stays unset.
    source1.value?.let { v1 -> source2.value?.let { v2 -> data.setIfChanged(Pair(v1, v2)) } }

    // For example, with source1 at 5 and source2 null, nothing is emitted; setting source2 to "a"
    // emits Pair(5, "a"); setting source1 to null later emits nothing, so observers keep Pair(5,
    // "a").
    data.addSource(source1) { v1 -> source2.value?.let { v2 -> v1?.let { data.setIfChanged(Pair(v1, v2)) } } }
    data.addSource(source2) { v2 -> source1.value?.let { v1 -> v2?.let { data.setIfChanged(Pair(v1, v2)) } } }

    return data
}
fun <T1, T2, T3> MutableLiveData<T1>.combineTripleSkipNull(
    source2: MutableLiveData<T2>,
    source3: MutableLiveData<T3>): MediatorLiveData<Triple<T1 & Any, T2 & Any, T3 & Any>> {
    val source1 = this

    val data: MediatorLiveData<Triple<T1 & Any, T2 & Any, T3 & Any>> = MediatorLiveData()

    source1.value?.let { v1-> source2.value?.let { v2-> source3.value?.let { v3-> data.setIfChanged(Triple(v1, v2, v3))}}}

    // Each observer stops at the first null part, so a Triple is written only when all three are
    // present.
    data.addSource(source1) { v1-> v1?.let { source2.value?.let { v2-> source3.value?.let { v3-> data.setIfChanged(Triple(v1, v2, v3))}}}}
    data.addSource(source2) { v2-> source1.value?.let { v1-> v2?.let { source3.value?.let { v3-> data.setIfChanged(Triple(v1, v2, v3))}}}}
    data.addSource(source3) { v3-> source1.value?.let { v1-> source2.value?.let { v2-> v3?.let { data.setIfChanged(Triple(v1, v2, v3))}}}}

    return data
}

fun <T : Serializable?> MediatorLiveData<T>.setIfChanged(value: T) {
    // The check uses equals, so tuples with equal parts skip the write; like any LiveData value
    // set, this must run on the main thread.
    if (this.value != value) {
        this.value = value
    }
}
fun <T1,T2,T3,T4> MediatorLiveData<Four<T1, T2, T3, T4>>.setFourIfChanged(newValue: Four<T1, T2, T3, T4>) {
    val current = this.value
    // Compared per component, so an all-null value counts as unchanged while nothing is set yet.
    when {
        newValue.first == current?.first && newValue.second == current?.second &&
            newValue.third == current?.third && newValue.fourth == current?.fourth -> {
        }
        else -> value = newValue
    }
}
fun <T1,T2,T3> MediatorLiveData<Triple<T1,T2,T3>>.setTripleIfChanged(newValue: Triple<T1,T2,T3>) {
    val current = this.value
    // Compared per component, so an all-null value counts as unchanged while nothing is set yet.
    when {
        newValue.first == current?.first && newValue.second == current?.second &&
            newValue.third == current?.third -> {
        }
        else -> value = newValue
    }
}
