package com.bravino.code.util;

import java.io.Serializable;
import java.util.Map;

/**
 * Wraps a String map so a set of query filters can travel in an Intent extra.
 */
public class SerializableMap implements Serializable {
    private static final long serialVersionUID = 1L;

    private Map<String, String> map;

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
