/*
 * Declares a factory for generated projections that copy chosen fields of typed input rows into
 * binary rows.
 */
package com.alibaba.ververica.connectors.planner;

import org.apache.flink.table.api.TableConfig;
import org.apache.flink.table.runtime.generated.GeneratedProjection;
import org.apache.flink.table.types.logical.LogicalType;

/** Generates code for connectors. */
public interface CodeGenerator {

	/**
	 * Output field i is taken from input field mapping[i], read with the type
	 * inputTypes[mapping[i]].
	 */
	GeneratedProjection projectionCodeGeneratorToBinaryRow(
			TableConfig tableConfig, ClassLoader classLoader, LogicalType[] inputTypes,
			int[] mapping);
}
