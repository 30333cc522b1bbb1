/*
 * Declares a single create method; ListFactory implements it by returning a fresh ArrayList.
 */
package pool;

/**
 * 用于创建对象的工厂类
 */
public interface Factory {
    Object create();
}
