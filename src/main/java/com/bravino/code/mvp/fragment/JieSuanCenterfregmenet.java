/*
 * Declares an empty class with no fields or methods.
 */
package com.bravino.code.mvp.fragment;

public class JieSuanCenterfregmenet {}
