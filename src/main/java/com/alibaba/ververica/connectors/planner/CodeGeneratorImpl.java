/*
 * Builds generated code for a projection that copies chosen fields of an input row into a
 * BinaryRowData, with the mapping array picking both the input field and its type for each output
 * position.
 */
package com.alibaba.ververica.connectors.planner;

import org.apache.flink.table.api.TableConfig;
import org.apache.flink.table.data.binary.BinaryRowData;
import org.apache.flink.table.planner.codegen.CodeGenUtils;
import org.apache.flink.table.planner.codegen.CodeGeneratorContext;
import org.apache.flink.table.planner.codegen.ProjectionCodeGenerator;
import org.apache.flink.table.runtime.generated.GeneratedProjection;
import org.apache.flink.table.types.logical.LogicalType;
import org.apache.flink.table.types.logical.RowType;

public class CodeGeneratorImpl implements CodeGenerator {

	@Override
	public GeneratedProjection projectionCodeGeneratorToBinaryRow(
			TableConfig tableConfig, ClassLoader classLoader, LogicalType[] inputTypes,
			int[] mapping) {
		CodeGeneratorContext ctx = new CodeGeneratorContext(tableConfig, classLoader);
		// Each output type is the input type at mapping[i]: mapping {2,0} over {INT, STRING,
		// BIGINT} gives {BIGINT, INT}; an empty mapping gives an empty row, and an index outside
		// inputTypes throws.
		LogicalType[] outputTypes = new LogicalType[mapping.length];
		for (int i = 0; i < mapping.length; i++) {
			outputTypes[i] = inputTypes[mapping[i]];
		}
		RowType inputRowType = RowType.of(inputTypes);
		RowType outputRowType = RowType.of(outputTypes);

		// The result holds the generated class's source, which is compiled later.
		return ProjectionCodeGenerator.generateProjection(
				ctx,
				"ToBinary",
				inputRowType,
				outputRowType,
				mapping,
				BinaryRowData.class,
				CodeGenUtils.DEFAULT_INPUT1_TERM(),
				CodeGenUtils.DEFAULT_OUT_RECORD_TERM(),
				CodeGenUtils.DEFAULT_OUT_RECORD_WRITER_TERM(),
				true
		);
	}
}
