/*
 * A process-wide event bus built on one serialized PublishSubject. Each toObservable subscriber
 * receives only the posts of its type that arrive after it subscribes.
 */
package com.drabefen.xxxsh.view.readbook.download;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件总线：post 的对象交给当时已订阅该类型的订阅者，在 post 的线程上执行
 */
public class RxBus {

    /**
     * volatile so that the double-checked lazy init publishes a fully built instance to other
     * threads.
     */
    private static volatile RxBus sInstance;

    /**
     * Serialized so that post may be called from several threads without breaking the subject's
     * onNext contract.
     */
    private final Subject<Object, Object> mBus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        if (sInstance == null) {
            synchronized (RxBus.class) {
                if (sInstance == null) {
                    sInstance = new RxBus();
                }
            }
        }
        return sInstance;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType also passes through instances of subclasses of eventType.
        return mBus.ofType(eventType);
    }
}
