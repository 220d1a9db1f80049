/*
 * Queue backed by a LinkedList that caps its size at limit, but only offer applies the cap. When
 * the queue is full, offer drops the head before appending, so with limit 3, offering a, b, c and
 * d leaves b, c and d. Every other method, including add and addAll, passes straight to the
 * delegate without checking the limit, and the delegate is also public.
 */
package com.cydenix.invoice.util;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

public class LimitQueue<E> implements Queue<E> {

    /**
     * Read only by offer; with a limit of 0 or less, each offer drops the head first, so one
     * element remains after each offer.
     */
    private int limit;

    public Queue<E> delegate = new LinkedList<E>();

    public LimitQueue(int limit) {
        this.limit = limit;
    }

    public int getLimit() {
        return limit;
    }

    @Override
    public boolean add(E element) {
        return delegate.add(element);
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        return delegate.addAll(collection);
    }

    public Queue<E> getDelegate() {
        return this.delegate;
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @Override
    public boolean contains(Object object) {
        return delegate.contains(object);
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        return delegate.containsAll(collection);
    }

    @Override
    public E element() {
        return delegate.element();
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public Iterator<E> iterator() {
        return delegate.iterator();
    }

    @Override
    public boolean offer(E element) {
        // Evicts at most one element, so a queue already over the limit from add stays over it
        // after an offer.
        if (delegate.size() >= limit) {
            delegate.poll();
        }
        return delegate.offer(element);

    }

    @Override
    public E peek() {
        return delegate.peek();
    }

    @Override
    public E poll() {
        return delegate.poll();
    }

    @Override
    public E remove() {
        return delegate.remove();
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        return delegate.removeAll(collection);
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        return delegate.retainAll(collection);
    }

    @Override
    public int size() {
        return delegate.size();
    }

    @Override
    public Object[] toArray() {
        return delegate.toArray();
    }

    @Override
    public boolean remove(Object o) {
        return delegate.remove(o);
    }

    @Override
    public <T> T[] toArray(T[] array) {
        return delegate.toArray(array);
    }
}
