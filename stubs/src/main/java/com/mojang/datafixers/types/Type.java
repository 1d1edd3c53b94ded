// Stand-in for DataFixerUpper's Type: the data fixer's view of a saved type.
package com.mojang.datafixers.types;

public abstract class Type<A> {}
