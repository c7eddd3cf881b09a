/*
 * Final class with an empty body; it only implements c.b.a.a_2.
 */
package com.pelterel.mobile4g;

final class NoOpCallback implements c.b.a.a_2 {
}
