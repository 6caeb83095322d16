package com.soldarel.connect.model.records

/**
 * An entry of model.records.AddRecordRequest. No code builds or reads one, so it carries no
 * fields.
 */
class AddRecords
