/*
 * Tests the generated binary-row projection: one test generates it, instantiates it and applies it
 * to a row, then reads the reordered fields; the other expects generation itself to fail.
 */
package com.alibaba.ververica.connectors.planner;

import org.apache.flink.table.api.TableConfig;
import org.apache.flink.table.data.GenericRowData;
import org.apache.flink.table.data.StringData;
import org.apache.flink.table.data.binary.BinaryRowData;
import org.apache.flink.table.types.logical.BigIntType;
import org.apache.flink.table.types.logical.IntType;
import org.apache.flink.table.types.logical.LogicalType;
import org.apache.flink.table.types.logical.VarCharType;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CodeGeneratorImplTest {

	private final ClassLoader cl = getClass().getClassLoader();
	/**
	 * Three input columns, so valid mapping indices are 0 to 2.
	 */
	private final LogicalType[] types = {new IntType(), VarCharType.STRING_TYPE, new BigIntType()};

	@Test
	public void testProjectionToBinaryRow() {
		BinaryRowData out = (BinaryRowData) new CodeGeneratorImpl()
				.projectionCodeGeneratorToBinaryRow(TableConfig.getDefault(), cl, types, new int[] {2, 0})
				.newInstance(cl)
				.apply(GenericRowData.of(1, StringData.fromString("a"), 3L));
		// Mapping {2, 0} puts input field 2 (3L) at output 0 and input field 0 (1) at output 1,
		// and drops the string column.
		assertEquals(3L, out.getLong(0));
		assertEquals(1, out.getInt(1));
	}

	@Test(expected = ArrayIndexOutOfBoundsException.class)
	public void testMappingOutsideInputTypes() {
		// Index 3 equals types.length, and the exception is expected here, before any instance is
		// created.
		new CodeGeneratorImpl().projectionCodeGeneratorToBinaryRow(TableConfig.getDefault(), cl, types, new int[] {3});
	}
}
