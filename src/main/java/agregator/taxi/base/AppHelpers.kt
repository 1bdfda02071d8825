/*
 * Stateless helpers for building strings with StringBuilder, small Int and Float arithmetic,
 * LiveData updates, DataStore key creation, Koin factory indexing, and logging failures. The
 * object holds no fields, so no call depends on an earlier one. Helpers that take a StringBuilder
 * change that builder in place and return a snapshot of its whole content.
 */
package agregator.taxi.base

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.OnFailureListener
import kotlin.jvm.internal.ClassReference
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Reflection
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import timber.log.Timber

@OptIn(KoinInternalApi::class)
object AppHelpers : OnFailureListener {
    fun joinThree(a: String, b: String, c: String): String {
        return a + b + c
    }

    /**
     * The caller's builder keeps b and c afterwards, and the result holds everything in the
     * builder, not only what was appended.
     */
    fun appendBooleanTo(a: StringBuilder, b: Boolean, c: Char): String {
        a.append(b)
        a.append(c)
        return a.toString()
    }

    fun appendLongTo(a: StringBuilder, b: Long, c: String): String {
        a.append(b)
        a.append(c)
        return a.toString()
    }

    /**
     * Example: a list of 3 items with multiplier 31 and offset 7 gives 3 * 31 + 7 = 100.
     */
    fun sizeScaledOffset(list: List<*>, multiplier: Int, offset: Int): Int {
        return list.size * multiplier + offset
    }

    fun appendIntTo(a: StringBuilder, b: Int, c: String): String {
        a.append(b)
        a.append(c)
        return a.toString()
    }

    fun appendStringsTo(a: StringBuilder, b: String, c: String): String {
        a.append(b)
        a.append(c)
        return a.toString()
    }

    /**
     * Assigning value directly is allowed only on the main thread.
     */
    fun setIntValue(a: Int, liveData: MutableLiveData<Int>) {
        liveData.value = a
    }

    /**
     * The factory is indexed under the definition's primary type and returned, so the caller can
     * keep working with it.
     */
    fun <T : Any> registerFactory(definition: BeanDefinition<T>, module: Module): FactoryInstanceFactory<T> {
        val factory = FactoryInstanceFactory(definition)
        module.indexPrimaryType(factory)
        return factory
    }

    fun startBuilder(a: String): StringBuilder {
        return StringBuilder().append(a)
    }

    fun startBuilderPair(a: String, b: String): StringBuilder {
        return StringBuilder().append(a).append(b)
    }

    fun startBuilderWithIntAndString(a: String, b: Int, c: String): StringBuilder {
        return StringBuilder(a).append(b).append(c)
    }

    /**
     * An offset of 1 gives the last element. An offset of 0, or one larger than the size, gives an
     * index outside the list and throws.
     */
    fun getFromEnd(list: ArrayList<Any?>, offset: Int): Any? {
        return list[list.size - offset]
    }

    fun startBuilderTriple(a: String, b: String, c: String): StringBuilder {
        return StringBuilder(a).append(b).append(c)
    }

    fun appendFragment(a: String, b: Fragment, c: String): String {
        return StringBuilder(a).append(b).append(c).toString()
    }

    fun appendIntAndString(a: String, b: Int, c: String): String {
        return StringBuilder(a).append(b).append(c).toString()
    }

    /**
     * If b equals c, the second put wins and that key maps to d.
     */
    fun putPair(a: Int, map: HashMap<String, Int>, b: String, d: Int, c: String) {
        map.put(b, a)
        map.put(c, d)
    }

    /**
     * The hash is offset before multiplying, so "a" (hash 97) with offset 3 and multiplier 2 gives
     * 200. Overflow wraps.
     */
    fun hashScaled(a: String, offset: Int, multiplier: Int): Int {
        return (a.hashCode() + offset) * multiplier
    }

    fun <T : Any> declareDefinitions(
        primaryModule: Module,
        primaryFactory: FactoryInstanceFactory<T>,
        secondaryModule: Module,
        secondaryFactory: FactoryInstanceFactory<T>
    ) {
        primaryModule.indexPrimaryType(primaryFactory)
        KoinDefinition(secondaryModule, secondaryFactory)
    }

    /**
     * This multiplies by fromHigh itself, not by a range width: 5 with fromLow 2, fromHigh 3 and
     * toLow 1 gives (5 - 2) * 3 + 1 = 10.
     */
    fun scaleAndOffset(value: Float, fromLow: Float, fromHigh: Float, toLow: Float): Float {
        return (value - fromLow) * fromHigh + toLow
    }

    fun joinTwo(a: String, b: String): String {
        return a + b
    }

    fun appendInt(prefix: String, value: Int): String {
        return StringBuilder(prefix).append(value).toString()
    }

    fun concatThree(a: String, b: String, c: String): String {
        return StringBuilder().append(a).append(b).append(c).toString()
    }

    /**
     * "abcdef" with right 1 and left 2 gives "cde". It throws if left exceeds length minus right.
     */
    fun trimSubstring(text: String, right: Int, left: Int): String {
        return text.substring(left, text.length - right)
    }

    fun appendObject(prefix: String, value: Any?): String {
        return StringBuilder(prefix).append(value).toString()
    }

    /**
     * Safe to call from any thread. If several posts arrive before the main thread dispatches,
     * only the last is delivered.
     */
    fun postIntValue(a: Int, liveData: MutableLiveData<Int>) {
        liveData.postValue(a)
    }

    fun preferenceKey(a: String, name: String, b: String): Preferences.Key<String> {
        // Throws, naming the parameter as name, when a is null. a takes part only in this check,
        // and the key comes from b.
        Intrinsics.checkNotNullParameter(a, name)
        return stringPreferencesKey(b)
    }

    fun concatTwo(prefix: String, value: String): String {
        return StringBuilder(prefix).append(value).toString()
    }

    fun appendCharTo(a: StringBuilder, b: String, c: Char): String {
        a.append(b)
        a.append(c)
        return a.toString()
    }

    fun classReference(a: Scope, b: String, parameters: ParametersHolder, name: String, clazz: Class<*>): ClassReference {
        Intrinsics.checkNotNullParameter(a, b)
        Intrinsics.checkNotNullParameter(parameters, name)
        return Reflection.getOrCreateKotlinClass(clazz) as ClassReference
    }

    override fun onFailure(e: Exception) {
        // Logs at debug level only, so the failure goes no further.
        Timber.d(e)
    }
}

fun MutableLiveData<Int>.postValueAppHelper(value: Int) = AppHelpers.postIntValue(value, this)
