/*
 * Declares the accessor methods of a Realm model proxy: getters with no arguments that return
 * String, int, boolean or long, and setters that take one value. Methods are named by letters, so
 * nothing here ties a letter to a column. One letter can name both a getter and a setter, or
 * setters overloaded on int and String, and Java picks among them by argument type.
 */
package io.realm;

/**
 * Callers reach a model's columns by casting the object to this interface, as the ItineraryDays
 * proxy code does with its own interface, so changing a signature here breaks every implementing
 * class.
 */
public interface ItineraryDetailRealmProxyInterface {
    public String A();
    public void A(String value);
    public String B();
    public String C();
    public String D();
    public String E();
    public String F();
    public String G();
    public String H();
    public String I();
    public String J();
    public String K();
    public String L();
    public String M();
    public int N();
    public boolean O();
    public int P();
    public boolean Q();
    public int R();
    public long S();
    public String T();
    public void a(boolean value);
    public void b(int value);
    public void b(boolean value);
    public void c(int value);
    public void c(long value);
    public void d(int value);
    public void d(String value);
    public void e(int value);
    public void e(String value);
    public void f(int value);
    public void f(String value);
    public void g(int value);
    public void g(String value);
    public void h(int value);
    public void h(String value);
    public void i(int value);
    public void i(String value);
    public long j();
    public void j(int value);
    public void j(String value);
    public String k();
    public void k(String value);
    public String l();
    public void l(String value);
    public String m();
    public void m(String value);
    public String n();
    public void n(String value);
    public String o();
    public void o(String value);
    public int p();
    public void p(String value);
    public int q();
    public void q(String value);
    public int r();
    public void r(String value);
    public String s();
    public void s(String value);
    public String t();
    public void t(String value);
    public int u();
    public void u(String value);
    public int v();
    public void v(String value);
    public int w();
    public void w(String value);
    public String x();
    public void x(String value);
    public String y();
    public void y(String value);
    public String z();
    public void z(String value);
}
