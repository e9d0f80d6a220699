/*
 * Keeps the ids of the orders that wait for a check, in the order they were made.
 */
package com.brabevel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class OrderCache {
    private static final OrderCache instance = new OrderCache();
    private static final LinkedHashSet<String> orders = new LinkedHashSet<>();

    public static OrderCache getInstance() {
        return instance;
    }

    public static void cacheOrder(String orderId) {
        orders.add(orderId);
    }

    public List<String> getOrders() {
        return new ArrayList<>(orders);
    }

    public void removeOrder(String orderId) {
        orders.remove(orderId);
    }
}
