/*
 * Builds object pools that create a fresh instance through a factory whenever the backing pool is
 * empty, and that run a resetter on each released instance before handing it back to the backing
 * pool. For Poolable objects, the pool marks the activity tracker as recycled on release and as
 * not recycled on acquire, so the tracker shows whether the object is currently in use. Bounded
 * pools wrap a synchronized backing pool of the given size. List pools clear each list on release,
 * so a reused list starts empty.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {
    /**
     * Shared resetter that does nothing. getNoOpResetter casts it to any element type, which works
     * because it never touches its argument.
     */
    private static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {

        }
    };

    private static <T extends Poolable> Pools.Pool<T> createPool(Pools.Pool<T> pool, PoolFactory<T> factory) {
        return createPool(pool, factory, getNoOpResetter());
    }


    private static <T> Pools.Pool<T> createPool(
            Pools.Pool<T> pool,
            PoolFactory<T> factory,
            Resetter<T> resetter){
        return new ResettingPool<T>(pool, factory, resetter);
    }

    @SuppressWarnings("unchecked")
    private static <T> Resetter<T> getNoOpResetter() {
        return (Resetter<T>)NO_OP_RESETTER;
    }

    public interface Poolable{
        ActivityTracker getActivityTracker();
    }

    private static final class ResettingPool<T> implements Pools.Pool<T>{
        private final Pools.Pool<T> pool;
        private final PoolFactory<T> factory;
        private final Resetter<T> resetter;
        ResettingPool(Pools.Pool<T> container, PoolFactory<T> factory, Resetter<T> resetter) {
            this.pool = container;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public boolean release(T instance) {
            // The recycled flag is set before the resetter runs and before the instance goes back
            // into the backing pool.
            if(instance instanceof Poolable){
                ((Poolable) instance).getActivityTracker().setRecycled(true);
            }

            resetter.reset(instance);

            // When a bounded backing pool is already full, its release returns false and the reset
            // instance is not kept.
            return pool.release(instance);
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            // An empty backing pool falls back to the factory, so callers get a newly created
            // instance instead of null.
            if(result == null){
                result = factory.create();

                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }

            if(result instanceof Poolable){
                ((Poolable) result).getActivityTracker().setRecycled(false);
            }

            return result;
        }
    }


    public interface Resetter<T> {
        /**
         * Resets the given object before it is either recycled or garbage collected.
         *
         * @param object The object to reset.
         */
        void reset(T object);
    }


    public interface PoolFactory<T> {

        /**
         * Allocate a new instance to be added to a pool.
         *
         * @return The new instance.
         */
        T create();


    }

    public static <T extends Poolable> Pools.Pool<T> createBoundedPool(int maxSize, PoolFactory<T> factory){
        return createPool(new Pools.SynchronizedPool<T>(maxSize), factory);
    }

    public static <T> Pools.Pool<List<T>> createListPool() {

        final int maxSize = 20;
        return createBoundedListPool(maxSize);
    }

    public static <T> Pools.Pool<List<T>> createBoundedListPool(int maxSize) {
        PoolFactory<List<T>> factory = new PoolFactory<List<T>>() {
            @Override
            public List<T> create() {
                return new ArrayList<T>();
            }
        };


        return createPool(
                        new Pools.SynchronizedPool<List<T>>(maxSize),
                        factory,
                        new Resetter<List<T>>(){
                            @Override
                            public void reset(List<T> list) {
                                list.clear();
                            }
                        });
    }
}
