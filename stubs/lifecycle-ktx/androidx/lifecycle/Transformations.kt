// Stand-in for lifecycle-livedata-ktx's LiveData.switchMap extension (that artifact is not served): hands on to Transformations.switchMap.
package androidx.lifecycle

inline fun <X, Y> LiveData<X>.switchMap(crossinline transform: (X) -> LiveData<Y>?): LiveData<Y> =
    Transformations.switchMap(this) { transform(it) }
