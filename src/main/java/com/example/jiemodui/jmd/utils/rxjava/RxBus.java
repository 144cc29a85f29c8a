/*
 * Single process-wide event bus: post pushes any object into one subject, and toObserverable
 * yields only events of the given class.
 */
package com.example.jiemodui.jmd.utils.rxjava;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus: post an event, subscribers of its class receive it.
 */
public class RxBus {
    private static final RxBus instance = new RxBus();
    /**
     * Serialised so posts from several threads reach subscribers one at a time; a PublishSubject
     * gives subscribers only events posted after they subscribed.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    private RxBus() {
    }

    public static RxBus getDefault() {
        return instance;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObserverable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
